/*
 * Shows an indeterminate spinner while LoadingTask works on the given base address. When the task
 * calls back through onTaskFinished, it starts MainActivity and finishes itself, so Back does not
 * return to the spinner.
 */
package com.syvarix.electronicsproject_part1;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: a waiting screen while LoadingTask runs, then the home screen.
 */
public class SplashActivity extends AppCompatActivity implements LoadingTask.LoadingTaskFinishedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        setContentView(progressBar);

        new LoadingTask(this).execute("http://host.example/eppdf/");
    }

    @Override
    public void onTaskFinished() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

package com.syvarix.electronicsproject_part1;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Background task that reports progress in steps and notifies the listener when finished. The
 * returned result is always 1234.
 */
public class LoadingTask extends AsyncTask<String, Integer, Integer> {

    public interface LoadingTaskFinishedListener{
        void onTaskFinished();
    }

    private final LoadingTaskFinishedListener finishedListener;

    public LoadingTask(LoadingTaskFinishedListener finishedListener){
        this.finishedListener = finishedListener;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        // Only strings[0] is read, for logging. Executing with no arguments throws
        // ArrayIndexOutOfBoundsException.
        Log.i("Tutorial", "Starting task with url: " + strings[0]);
        if(resourcesDontAlreadyExist()){
            downloadResources();
        }
        return 1234;
    }

    private void downloadResources() {
        int numberOfResources = 5;
        for (int i = 0; i < numberOfResources; i++) {
            // Progress is published before each step, so the values are 0, 20, 40, 60, 80 and 100
            // is never sent.
            publishProgress((int) (((i/(float)numberOfResources)) * 100));
            try {
                // Each step takes about one second, about five in all. An interrupt only ends that
                // sleep early, and the loop continues.
                Thread.sleep(1000);
            } catch (InterruptedException e) { }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // AsyncTask runs this on the main thread, so the listener may update the UI.
        finishedListener.onTaskFinished();
    }

    private boolean resourcesDontAlreadyExist() {
        //Normally we would check to see if the resources already exist somewhere like the hard disk
        //in this example we'll just return true to simulate that they don't exist.
        return true;
    }
}

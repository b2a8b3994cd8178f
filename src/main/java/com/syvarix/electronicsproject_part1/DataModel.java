package com.syvarix.electronicsproject_part1;

/**
 * One catalogue entry: title, icon resource, colour hex string, the project's folder name on the
 * server, and the number of pages in that folder.
 */
public class DataModel {
    public String text;
    public int drawable;
    public String color;
    public String folder;
    public int numFiles;

    public DataModel(String textInput, int drawableInput, String colorInput, String folderInput, int numFilesInput) {
        text = textInput;
        drawable = drawableInput;
        color = colorInput;
        folder = folderInput;
        numFiles = numFilesInput;

    }

    public String getText() {
        return text;
    }

    public String getFolder() {
        return folder;
    }

    public int getNumFiles() {
        return numFiles;
    }

}

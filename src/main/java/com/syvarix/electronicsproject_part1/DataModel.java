package com.syvarix.electronicsproject_part1;

/**
 * One catalogue entry: title, icon resource, colour hex string, pdfFile as the project's folder
 * name on the server, and numF as the number of pages in that folder.
 */
public class DataModel {
    public String text;
    public int drawable;
    public String color;
    public String pdfFile;
    public int numF;

    public DataModel(String textInput, int drawableInput, String colorInput, String pdfFileInput, int numFInput) {
        text = textInput;
        drawable = drawableInput;
        color = colorInput;
        pdfFile = pdfFileInput;
        numF = numFInput;

    }

    public String getText() {
        return text;
    }

    public String getPdfFile() {
        return pdfFile;
    }

    public int getNumF() {
        return numF;
    }

}

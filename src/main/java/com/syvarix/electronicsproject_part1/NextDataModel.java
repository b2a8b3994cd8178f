/*
 * Holds one page entry for the page grid: its label, icon resource, colour hex string and the PDF
 * file name that NextActivity appends to the project folder's address.
 */
package com.syvarix.electronicsproject_part1;

public class NextDataModel {
    public String text;
    public int drawable;
    public String color;
    public String pdfFile;

    public NextDataModel(String textInput, int drawableInput, String colorInput, String pdfFileInput) {
        text = textInput;
        drawable = drawableInput;
        color = colorInput;
        pdfFile = pdfFileInput;
    }

    public String getText() {
        return text;
    }

    public String getPdfFile() {
        return pdfFile;
    }

}

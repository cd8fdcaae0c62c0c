package com.quaribex.mcatch.widget.pickerview.wheelView.interfaces;

/** An item that gives the picker the text to show for it. */
public interface IPickerViewData {
    /**
     * Items that do not implement this are shown with toString().
     */
    String getPickerViewText();
}

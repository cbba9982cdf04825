/*
 * Tells the result grid how many spans each row takes, reading the items that the view's
 * resultAdapter currently holds.
 */
package app.result;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralvalor.toonify.result_photo_view.ResultPhotoView;

import app.home.separator.ResultPhotoSeparatorItem;
import e.o.c.resultphoto.ResultPhotoOptions;

import java.util.List;

public final class ResultSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ResultPhotoView view;

    public ResultSpanSizeLookup(ResultPhotoView resultPhotoView) {
        this.view = resultPhotoView;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        // The adapter's list is read on each call, so the sizes follow every setItems.
        Object obj = ((List) this.view.resultAdapter.getItems()).get(position);
        // The options and separator rows take 2 spans and suggestion cells take 1: items [options,
        // separator, cell, cell] give 2, 2, 1, 1.
        if ((obj instanceof ResultPhotoOptions) || (obj instanceof ResultPhotoSeparatorItem)) {
            return 2;
        }
        return 1;
    }
}

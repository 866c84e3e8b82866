/*
 * Hook the host application supplies to fill an anchor item view and name its icon resource.
 */
package com.synenor.mainLib.app;

import android.view.View;

import com.synenor.mainLib.databinding.LayoutAnchorItemBinding;

public interface AppExtra {
    View applyAnchorItem(LayoutAnchorItemBinding anchorItemBinding);

    int getIconId();
}

/*
 * Provides the AppExtra for this app: applyAnchorItem returns null instead of a custom anchor-item
 * view, and getIconId returns the app_icon mipmap resource.
 */
package com.evvetra.videome;

import android.view.View;

import com.synenor.mainLib.app.AppExtra;
import com.synenor.mainLib.databinding.LayoutAnchorItemBinding;

public class VideoMeExtra implements AppExtra {

    @Override
    public View applyAnchorItem(LayoutAnchorItemBinding anchorItemBinding) {
        return null;
    }

    @Override
    public int getIconId() {
        return R.mipmap.app_icon;
    }
}

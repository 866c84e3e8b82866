/*
 * Maps layouts to bindings for this library, and it knows only the SVIP upgrade layout. For that
 * layout id, getDataBinder checks the root's tag and builds an ActivitySvipupgradeBinding. Any
 * other id returns null, which lets the merged mapper try another module. getLayoutId maps the
 * same tag back to the layout id and returns 0 for any other tag. This mapper has no multi-root
 * layouts and no variable names.
 */
package com.synenor.mainLib;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.synenor.mainLib.databinding.ActivitySvipupgradeBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String SVIPUPGRADE_TAG = "layout/activity_svipupgrade_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId != R.layout.activity_svipupgrade) return null;
        // The layout must still carry the tag that binding inflation writes, and
        // ActivitySvipupgradeBinding clears it after reading.
        if (!SVIPUPGRADE_TAG.equals(view.getTag())) throw new RuntimeException("view must have a tag");
        return new ActivitySvipupgradeBinding(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return SVIPUPGRADE_TAG.equals(tag) ? R.layout.activity_svipupgrade : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

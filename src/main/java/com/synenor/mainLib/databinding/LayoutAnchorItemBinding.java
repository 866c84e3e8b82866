/*
 * Abstract base for anchor item bindings, passing the component, the root and the local field
 * count straight to ViewDataBinding.
 */
package com.synenor.mainLib.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LayoutAnchorItemBinding extends ViewDataBinding {
    protected LayoutAnchorItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

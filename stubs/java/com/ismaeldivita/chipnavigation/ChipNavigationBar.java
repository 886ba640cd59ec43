// Stand-in for com.ismaeldivita.chipnavigation.ChipNavigationBar (not served by the registries
// here). ScienceticProgram only declares a field of this type.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View without menus.
 */
public class ChipNavigationBar extends View {
    public ChipNavigationBar(Context context) {
        super(context);
    }

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

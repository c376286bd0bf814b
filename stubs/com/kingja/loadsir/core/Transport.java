// Stand-in for the LoadSir library (not served by the registry): edits a state's view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}

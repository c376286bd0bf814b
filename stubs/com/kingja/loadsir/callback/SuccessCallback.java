// Stand-in for the LoadSir library (not served by the registry): the state that shows the wrapped content.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}

/*
 * Lists what a page supplies: a layout id, a presenter, and setup of its views from a Bundle.
 */
package app.base;

import android.os.Bundle;

public interface PageView<P> {

    int getLayoutId();

    P createPresenter();

    void initViews(Bundle bundle);

}

/*
 * Base fragment that ties a layout, a presenter, a controller and Rx subscriptions to the
 * fragment's view lifecycle. onCreateView inflates and binds the root once, and onActivityCreated
 * runs initData and then initViews. lazyLoad is gated so it runs once per view, and only after the
 * activity is created and the fragment is visible to the user. onDestroyView undoes this work: it
 * detaches the presenter, unbinds the views, cancels HTTP requests, clears subscriptions, releases
 * the controller and reopens the gate. Toast, loading and tip-dialog helpers are shared with
 * subclasses.
 */
package app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.dialog.SimpleDialog;
import app.util.AndroidUtils;
import app.util.LoadingDialog;

import butterknife.Unbinder;

import com.lzy.okgo.model.Response;

import http.HttpClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<P extends Presenter> extends Fragment implements PageView<P> {

    /**
     * One Toast is shared by all instances, so a new message replaces the text of the toast
     * already shown instead of stacking another.
     */
    private static Toast toast;
    public Context context;
    public Context mContext;
    private LoadingDialog progressDialog;
    private View rootView;
    private SimpleDialog tipDialog;
    private P presenter;
    private Unbinder unbinder;
    private CompositeDisposable disposables;
    /**
     * Together with activityCreated this forms the lazy-load gate. lazyLoad runs only when both
     * are true, and needLoad then drops to false.
     */
    private boolean needLoad = true;
    private Controller controller;

    private boolean activityCreated;

    public BaseFragment() {
        tipDialog = null;
    }

    /**
     * For example, the fragment becomes visible before its activity is created: nothing loads yet.
     * After onActivityCreated, a later visible hint loads once, and further hints do nothing until
     * the gate reopens.
     */
    private void tryLazyLoad() {
        if (needLoad && activityCreated) {
            needLoad = false;
            lazyLoad();
        }
    }

    /**
     * Arms the lazy-load gate again, so the next visible state loads once more.
     */
    protected void prepareLoad() {
        needLoad = true;
    }

    /**
     * Called from onDestroyView, so a recreated view waits for onActivityCreated again and then
     * loads afresh.
     */
    private void resetLazyState() {
        needLoad = true;
        activityCreated = false;
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void bindViews(View view) {
        unbinder = ViewBinder.bindWithSource(this, view);
    }

    public void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The presenter is created on first use. It is attached only when createPresenter returns
     * non-null.
     */
    protected P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
        return presenter;
    }

    protected Controller getController() {
        if (controller == null) {
            controller = ControllerFactory.create();
        }
        return controller;
    }

    public void initData() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opens half of the gate but does not load itself. The load waits for a visible hint,
        // which onStart replays.
        activityCreated = true;
        initData();
        initViews(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the Activity stored by onAttach with getContext(). mContext keeps this value
        // even after onDetach clears context.
        context = getContext();
        mContext = context;
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                onMessage(message);
            }
        };
        progressDialog = new LoadingDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once. Later calls detach the kept root from its old parent, since a view
        // cannot have two parents, and bind it again, since onDestroyView unbound it.
        if (rootView == null && getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            bindViews(rootView);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(rootView);
            }
            bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetLazyState();
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        try {
            unbindViews(unbinder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes the host activity's local class name as the key to cancelRequests.
        HttpClient.getInstance().cancelRequests(getActivity().getLocalClassName());
        // Ends the subscriptions added for this view; the composite stays usable for the next one.
        clearDisposables();
        // The controller is released and then dropped, so the next view gets a fresh one from
        // ControllerFactory.
        getController().release();
        presenter = null;
        controller = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    protected void onMessage(Message message) {
    }

    protected abstract void lazyLoad();

    protected <T> void onRequestSuccess(Response<T> response) {
    }

    protected <T> void onRequestError(Response<T> response) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // A visible hint that arrives while the gate is still closed is lost. onStart comes after
        // onActivityCreated, so replaying the hint here lets the deferred load run.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    public void showLoading() {
        showProgress();
    }

    public void showProgress() {
        if (progressDialog != null) {
            // The animation is restarted before each show, so a reused dialog animates again.
            progressDialog.restartAnimation();
            progressDialog.show();
        }
    }

    /**
     * One tip dialog is reused. Confirm opens the app settings and cancel does nothing.
     */
    public void showTipDialog(String message) {
        // The single dialog is closed before it is reused with the new message, and its listener
        // is replaced on each call.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.setMessage(message);
        } else {
            tipDialog = new SimpleDialog(getActivity(), message);
        }
        tipDialog.setOnBtnOnClickListener(new SimpleDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                AndroidUtils.openAppSettings(getActivity());
            }

            @Override
            public void onCancel(View view) {
            }
        });
        tipDialog.show();
    }

    @SuppressLint({"ShowToast"})
    public void showToast(String message) {
        try {
            if (toast == null) {
                toast = Toast.makeText(this.context, message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            // A thread without a looper cannot show a toast, so it is shown from the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(() -> showToast(message));
            }
        }
    }

    public void unbindViews(Unbinder unbinder) {
        ViewBinder.unbind(unbinder);
    }

    public static abstract class SingleClickListener implements View.OnClickListener {

        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            // lastClickTime moves only on accepted clicks. For clicks at 0, 400 and 1000 ms, the
            // first and third pass and the second is dropped. Each listener instance keeps its own
            // time.
            if (now - lastClickTime >= 1000) {
                lastClickTime = now;
                onSingleClick(v);
            }
        }

        public abstract void onSingleClick(View view);

    }

}

/*
 * Connects the views of a billing-information layout to fields of the given activity and sends
 * clicks from four views to its onViewClicked, following ButterKnife's Unbinder pattern. The
 * constructor finds each required view by id and casts it where a typed field is wanted. It keeps
 * each clickable view in a field of its own so that unbind can detach its listener later. unbind
 * works once: it nulls the activity's fields, removes the listeners and clears target, so a second
 * call throws IllegalStateException.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class BilingInformationActivtiy_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null means the bindings have already been
     * cleared.
     */
    private BilingInformationActivtiy target;

    /**
     * addCardView, cityView, nextView and clickView are kept only so that unbind can remove their
     * click listeners.
     */
    private View addCardView;

    private View cityView;

    private View nextView;

    private View clickView;

    public BilingInformationActivtiy_ViewBinding(final BilingInformationActivtiy bilingInformationActivtiy, View view) {
        this.target = bilingInformationActivtiy;
        // ButterKnife's findRequired* helpers throw if the id is missing from the layout or the
        // view has the wrong type. The quoted description is used in that error message.
        bilingInformationActivtiy.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        bilingInformationActivtiy.edt_phoneNumber = Utils.findRequiredViewAsType(view, R.id.edt_phoneNumber, "field 'edt_phoneNumber'", EditText.class);
        bilingInformationActivtiy.bank_num = Utils.findRequiredViewAsType(view, R.id.bank_num, "field 'bank_num'", EditText.class);
        // The view is looked up once as a plain View and then cast for the field, so the same
        // instance serves as the ImageView field and carries the click listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.add_card_rl, "field 'add_card_rl' and method 'onViewClicked'");
        bilingInformationActivtiy.add_card_rl = Utils.castView(findRequiredView, R.id.add_card_rl, "field 'add_card_rl'", ImageView.class);
        this.addCardView = findRequiredView;
        // The debouncing listener ignores repeat taps that come before the previous click has been
        // handled, so onViewClicked runs once per burst.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // All four listeners call the same onViewClicked, so the activity has to tell the
                // views apart by the clicked view's id.
                bilingInformationActivtiy.onViewClicked(view2);
            }
        });
        bilingInformationActivtiy.edt_phone = Utils.findRequiredViewAsType(view, R.id.edt_phone, "field 'edt_phone'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
        bilingInformationActivtiy.tv_city = Utils.castView(findRequiredView2, R.id.tv_city, "field 'tv_city'", TextView.class);
        this.cityView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                bilingInformationActivtiy.onViewClicked(view2);
            }
        });
        bilingInformationActivtiy.titlebarView = Utils.findRequiredViewAsType(view, R.id.title, "field 'titlebarView'", TitlebarView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        bilingInformationActivtiy.btn_next = Utils.castView(findRequiredView3, R.id.btn_next, "field 'btn_next'", LinearLayout.class);
        this.nextView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                bilingInformationActivtiy.onViewClicked(view2);
            }
        });
        // back_iv has no field in the activity; only its listener is wired, so unbind only clears
        // its listener.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.back_iv, "method 'onViewClicked'");
        this.clickView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                bilingInformationActivtiy.onViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BilingInformationActivtiy bilingInformationActivtiy = this.target;
        // A null target means unbind already ran, which leads to the exception below.
        if (bilingInformationActivtiy != null) {
            this.target = null;
            bilingInformationActivtiy.tv_name = null;
            bilingInformationActivtiy.edt_phoneNumber = null;
            bilingInformationActivtiy.bank_num = null;
            bilingInformationActivtiy.add_card_rl = null;
            bilingInformationActivtiy.edt_phone = null;
            bilingInformationActivtiy.tv_city = null;
            bilingInformationActivtiy.titlebarView = null;
            bilingInformationActivtiy.btn_next = null;
            // Removing the listeners stops the views from holding the activity through the
            // anonymous listener classes after unbind.
            this.addCardView.setOnClickListener(null);
            this.addCardView = null;
            this.cityView.setOnClickListener(null);
            this.cityView = null;
            this.nextView.setOnClickListener(null);
            this.nextView = null;
            this.clickView.setOnClickListener(null);
            this.clickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

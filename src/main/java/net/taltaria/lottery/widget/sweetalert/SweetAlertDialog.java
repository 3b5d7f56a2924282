/*
 * Narrows the library dialog's setters and click listeners to this subclass. Each overridden
 * setter calls the library setter and then returns this, so a call chain keeps the subclass type.
 * Each listener setter turns a project listener into a library one through wrap, and the adapter
 * it builds calls the project listener with this dialog.
 */
package net.taltaria.lottery.widget.sweetalert;

import android.content.Context;
import android.view.View;

/**
 * The prompt dialog, under the project's name: the served SweetAlertDialog, whose setters return
 * and whose click listeners are handed this class.
 */
public class SweetAlertDialog extends cn.pedant.SweetAlert.SweetAlertDialog {

    /**
     * Handlers receive the subclass, so they can use its chained setters without a cast.
     */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context, alertType);
    }

    /**
     * A covariant return type: the library setter still runs first, then this is returned in place
     * of the library type.
     */
    @Override
    public SweetAlertDialog setTitleText(String text) {
        super.setTitleText(text);
        return this;
    }

    @Override
    public SweetAlertDialog setContentText(String text) {
        super.setContentText(text);
        return this;
    }

    @Override
    public SweetAlertDialog setContentTextSize(int value) {
        super.setContentTextSize(value);
        return this;
    }

    @Override
    public SweetAlertDialog setConfirmText(String text) {
        super.setConfirmText(text);
        return this;
    }

    @Override
    public SweetAlertDialog setCancelText(String text) {
        super.setCancelText(text);
        return this;
    }

    @Override
    public SweetAlertDialog setNeutralText(String text) {
        super.setNeutralText(text);
        return this;
    }

    @Override
    public SweetAlertDialog setCustomView(View view) {
        super.setCustomView(view);
        return this;
    }

    @Override
    public SweetAlertDialog showCancelButton(boolean isShow) {
        super.showCancelButton(isShow);
        return this;
    }

    /**
     * An overload, not an override, since its parameter is this class's listener type; the library
     * stores the wrapped listener, not the one passed here.
     */
    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        super.setConfirmClickListener(wrap(listener));
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        super.setCancelClickListener(wrap(listener));
        return this;
    }

    public SweetAlertDialog setNeutralClickListener(OnSweetClickListener listener) {
        super.setNeutralClickListener(wrap(listener));
        return this;
    }

    /**
     * Null maps to null, so clearing a listener clears the library's one instead of installing an
     * adapter around nothing.
     */
    private cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener wrap(final OnSweetClickListener listener) {
        if (listener == null) {
            return null;
        }
        return new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(cn.pedant.SweetAlert.SweetAlertDialog dialog) {
                // The dialog the library passes in is ignored; SweetAlertDialog.this gives the
                // listener the enclosing instance, typed as this class.
                listener.onClick(SweetAlertDialog.this);
            }
        };
    }
}

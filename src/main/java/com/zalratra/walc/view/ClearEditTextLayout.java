/*
 * Inflates clear_edit_text_layout into this FrameLayout through data binding, binds the edit text
 * and its clear button, and starts with the button hidden and the edit text focused. Showing or
 * hiding the button also moves the edit text's right margin, between the button's size and a plain
 * space, and reports the new visibility to an optional ClearButtonListener. Losing focus hides the
 * button and is passed on to an optional FocusListener. release drops both listeners but keeps the
 * views bound.
 */
package com.zalratra.walc.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import com.walcinc.walc.R;

/**
 * This layout contains all elements and functionality for EditText with Clear Button.
 * For listening on Clear Button visibility changes implement ClearButtonListener and call setClearButtonListener.
 */

public class ClearEditTextLayout extends FrameLayout {

	public interface ClearButtonListener {
		void onVisibilityChanged(boolean visible);
	}

	public interface FocusListener {
		void onFocusChanged(boolean hasFocus);
	}

	@Bind(R.id.edit_text) EditText editText;
	@Bind(R.id.edit_text_clear_button) ImageView clearButton;

	private ViewDataBinding binding;

	private ClearButtonListener listener;

	private FocusListener focusListener;

	public EditText getEditText() {
		return editText;
	}

	public ClearEditTextLayout(Context context) {
		super(context);
		initViews();
	}

	public ClearEditTextLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * defStyleAttr is not used; the call goes through the two-argument constructor so initViews
	 * runs once.
	 */
	public ClearEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs);
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// attachToRoot is true, so the inflated children become children of this layout, which is
		// where ButterKnife.bind(this) then searches for the two views.
		binding = DataBindingUtil.inflate(inflater, R.layout.clear_edit_text_layout, this, true);

		// Must follow inflation and precede the next three calls, all of which dereference
		// editText or clearButton.
		ButterKnife.bind(this);
		// No listener can be set yet during construction, so this first hide is not reported to a
		// ClearButtonListener.
		hideClearButton();
		setEditTextSelected(false);
		setClickListeners();
	}

	private void setClickListeners() {
		editText.setOnClickListener(new ClearTextClickListener(this));
		clearButton.setOnClickListener(new ClearIconClickListener(this));
	}

	public void clearText() {
		editText.setText("");
		hideClearButton();
	}

	public void setText(String str) {
		editText.setText(str);
	}

	public void showClearButton() {
		clearButton.setVisibility(VISIBLE);
		setEditTextMarginRight(getResources().getDimensionPixelSize(R.dimen.edit_text_clear_button_height_width));

		if (listener != null) listener.onVisibilityChanged(true);
	}

	public void hideClearButton() {
		clearButton.setVisibility(GONE);
		setEditTextMarginRight(getResources().getDimensionPixelSize(R.dimen.space));

		if (listener != null) listener.onVisibilityChanged(false);
	}

	private void setEditTextMarginRight(int margin) {
		// The cast holds only when the edit text's parent is a FrameLayout; the margins are
		// changed in place on the existing params object.
		LayoutParams editTextParams = (LayoutParams) editText.getLayoutParams();
		editTextParams.setMargins(0, 0, margin, 0);
	}

	public void setSelection(int selection) {
		editText.setSelection(selection);
	}

	public String getText() {
		return editText.getText().toString();
	}

	/**
	 * true hides the cursor and stops touch focus, for example while the field only shows a chosen
	 * value; false restores both, requests focus and hides the clear button.
	 */
	public void setEditTextSelected(boolean isSelected) {
		editText.setCursorVisible(!isSelected);
		editText.setFocusableInTouchMode(!isSelected);

		if (!isSelected) {
			editText.requestFocus();
			hideClearButton();
		}
	}

	@SuppressWarnings("unused")
	@OnFocusChange(R.id.edit_text)
	public void onEditTextFocusChanged(boolean focused) {
		if (!focused) {
			hideClearButton();
		}
		if (focusListener != null) focusListener.onFocusChanged(focused);
	}

	public void setClearButtonListener(ClearButtonListener listener) {
		this.listener = listener;
	}

	public void removeClearButtonListener() {
		this.listener = null;
	}

	public void setFocusListener(FocusListener focusListener) {
		this.focusListener = focusListener;
	}

	/**
	 * Unlike removeClearButtonListener, this also drops the focus listener.
	 */
	public void release() {
		listener = null;
		focusListener = null;
	}
}

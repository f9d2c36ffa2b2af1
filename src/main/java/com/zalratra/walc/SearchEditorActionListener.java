/*
 * Editor-action listener that passes only the action id to HomeActivity.handleEditorAction and
 * returns its result, which tells the TextView whether the action was consumed.
 */
package com.zalratra.walc;

class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {
  final HomeActivity activity;

  SearchEditorActionListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(android.widget.TextView view, int actionId, android.view.KeyEvent event) {
    return activity.handleEditorAction(actionId);
  }
}

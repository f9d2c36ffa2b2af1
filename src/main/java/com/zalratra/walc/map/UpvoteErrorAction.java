/*
 * Rx error callback for an upvote request; it prints the throwable's stack trace and does nothing
 * else.
 */
package com.zalratra.walc.map;

import rx.functions.Action1;

class UpvoteErrorAction implements Action1<Throwable> {
  final WalcMapBinderImpl owner;

  UpvoteErrorAction(WalcMapBinderImpl owner) {
    this.owner = owner;
  }

  @Override public void call(Throwable throwable) {
    throwable.printStackTrace();
  }
}

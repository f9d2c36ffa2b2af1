/*
 * When run after the journey is finished, makes the owner's animation marker visible and moves it
 * to the direction's end location; otherwise it does nothing.
 */
package com.zalratra.walc.map;

class DelayedUpdateRunnable implements Runnable {
    final WalcMapBinderImpl owner;

    DelayedUpdateRunnable(WalcMapBinderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.isJourneyFinished()) {
            owner.animationMarker.setVisible(true);
            owner.animationMarker.setPosition(owner.journeyManager.getDirection().getEndLocation());
        }
    }
}

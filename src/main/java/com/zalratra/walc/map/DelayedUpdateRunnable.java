package com.zalratra.walc.map;

class DelayedUpdateRunnable implements Runnable {
    final WalcMapBinderImpl owner;

    DelayedUpdateRunnable(WalcMapBinderImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Does nothing unless the journey is finished.
        if (owner.isJourneyFinished()) {
            owner.animationMarker.a(true);
            owner.animationMarker.a(owner.journeyManager.getDirection().e());
        }
    }
}

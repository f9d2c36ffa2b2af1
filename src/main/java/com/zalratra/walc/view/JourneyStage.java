/*
 * Names the three journey stages, each with a fixed integer code.
 */
package com.zalratra.walc.view;

public enum  JourneyStage {
    START(0),
    ENTER_LOCATION(1),
    JOURNEY(2);

    private final int value;
    JourneyStage(int value) { this.value = value;}

    public int getValue() {
        return value;
    }

    /**
     * Inverse of getValue: 0, 1 and 2 map back to their stages, and any other int, such as 3,
     * throws IllegalArgumentException.
     */
    public static JourneyStage fromValue(int value) {
        switch (value) {
            case 0: return START;
            case 1: return ENTER_LOCATION;
            case 2: return JOURNEY;
            default: throw new IllegalArgumentException("not supported value: " + value);
        }
    }
}

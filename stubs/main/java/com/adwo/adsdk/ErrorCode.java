package com.adwo.adsdk;

/**
 * Stand-in for the ad SDK's error code: MainActivity only receives it.
 */
public class ErrorCode {
}

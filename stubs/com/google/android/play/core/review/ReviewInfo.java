package com.google.android.play.core.review;

/**
 * Stand-in for Play in-app review's flow token. It carries nothing.
 */
public class ReviewInfo {
}

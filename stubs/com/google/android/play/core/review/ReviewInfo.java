// Stand-in for Play Core's ReviewInfo: the token of a review request, here without content.
package com.google.android.play.core.review;

public final class ReviewInfo {
}

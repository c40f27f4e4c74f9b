// Stand-in for Google Mobile Ads' InterstitialAd, which no registry here serves; the pages only
// name it as a field type and never show one.
package com.google.android.gms.ads;

public final class InterstitialAd {
}

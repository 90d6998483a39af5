// Stand-in for Google Mobile Ads' LoadAdError, which no registry here serves: the stand-in never fails a load.
package com.google.android.gms.ads;

public class LoadAdError {
}

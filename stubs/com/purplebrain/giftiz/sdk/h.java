// Stand-in for the reward service's button status.
package com.purplebrain.giftiz.sdk;

public enum h { ButtonInvisible, ButtonNaked, ButtonBadge, ButtonWarning }

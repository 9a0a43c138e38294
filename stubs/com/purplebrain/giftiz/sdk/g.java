// Stand-in for the reward service's button listener.
package com.purplebrain.giftiz.sdk;

public interface g {
    void a();
}

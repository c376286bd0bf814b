// Stand-in for the smart-pen SDK (device, not available): distribution of stored coordinates in the pen.
package com.minobex.blepenlib.callback;

import java.util.Map;

public interface BlePenCoordDistributionCallback {
    void onReceivePenCoordDistribution(Map<Long, Long> distribution);
}

// Stand-in for the smart-pen SDK (device, not available): one pen point: x, y, cmd (1 move, 2 down, 3 up, 4 page, 5 time/page), its resource page and source.
package cn.com.melvonex.dmpenserversdk.info;

import java.io.Serializable;

public class PointInfo implements Serializable {
    public int x;
    public int y;
    public int cmd;
    private String resourcePage = "";
    private String responseSource = "";

    public String getResourcePage() {
        return resourcePage;
    }

    public void setResourcePage(String resourcePage) {
        this.resourcePage = resourcePage;
    }

    public String getResponseSource() {
        return responseSource;
    }

    public void setResponseSource(String responseSource) {
        this.responseSource = responseSource;
    }
}

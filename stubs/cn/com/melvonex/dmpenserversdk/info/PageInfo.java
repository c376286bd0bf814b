// Stand-in for the smart-pen SDK (device, not available): decoded dot-code page address.
package cn.com.melvonex.dmpenserversdk.info;

public class PageInfo {
    public int paper_type;
    public int shelf_id;
    public int book_id;
    public int page_id;
}

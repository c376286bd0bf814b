// Stand-in for the smart-pen SDK (device, not available): the page address a pen point (cmd 4) carries in x; the
// stand-in packs the 32 bits as paper type 4, shelf 6, book 12, page 10 (high to low).
package cn.com.melvonex.dmpenengine.utils;

import cn.com.melvonex.dmpenserversdk.info.PageInfo;

public class AvaPageUtil {
    public static PageInfo decodePageInfo(int address) {
        PageInfo info = new PageInfo();
        info.paper_type = address >>> 28;
        info.shelf_id = (address >>> 22) & 0x3F;
        info.book_id = (address >>> 10) & 0xFFF;
        info.page_id = address & 0x3FF;
        return info;
    }

    public static int encodePageInfo(int paperType, int shelfId, int bookId, int pageId) {
        return (paperType & 0xF) << 28 | (shelfId & 0x3F) << 22 | (bookId & 0xFFF) << 10 | (pageId & 0x3FF);
    }
}

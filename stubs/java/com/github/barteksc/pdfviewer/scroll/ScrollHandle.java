// 代替 android-pdf-viewer 的 ScrollHandle（滚动把手；调用方只传 null）
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}

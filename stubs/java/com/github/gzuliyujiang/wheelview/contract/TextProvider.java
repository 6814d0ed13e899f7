// 代替 AndroidPicker 的 TextProvider（列表项显示的文字）
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {

    String provideText();
}

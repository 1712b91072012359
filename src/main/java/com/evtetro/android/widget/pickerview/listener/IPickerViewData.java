package com.evtetro.android.widget.pickerview.listener;

/**
 * description：选项数据接口，由自定义对象实现以提供显示的字符串
 * <p>
 * 这是接口，不是抽象方法
 */
public interface IPickerViewData {
    /**
     * 获取最终显示的字符串
     *
     * @return
     */
    String getPickerViewText();
}

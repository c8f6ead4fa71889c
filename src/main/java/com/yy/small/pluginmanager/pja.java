package com.yy.small.pluginmanager;

/**
 * <p>用于在插件下载结束后获取相关信息的内部接口</p>
 *
 */
public interface pja {
    /**
     * 下载结束
     */
    void onFinish(boolean isSuccess);
}

package unnamed;

/**
 * 结果回调接口
 *
 * @param <T> 返回的结果数据类型
 */
public interface ResultCallback<T> {
    /**
     * 调用成功回调方法
     *
     * @param result 返回的结果数据
     */
    void onSuccess(T result);

    /**
     * 调用失败回调方法
     *
     * @param message 错误信息
     */
    void onFail(String message);
}

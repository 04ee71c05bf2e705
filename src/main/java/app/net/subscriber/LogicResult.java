/*
 * Reports whether a response succeeded at the business level, separately from transport errors.
 */
package app.net.subscriber;

/**
 * 实现逻辑（业务）是否正常的接口
 *
 */
public interface LogicResult {
    boolean isLogicOk();
}

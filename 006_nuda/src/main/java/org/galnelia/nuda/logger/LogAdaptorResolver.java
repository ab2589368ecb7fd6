package org.galnelia.nuda.logger;

import org.galnelia.nuda.plugin.Plugable;

/**
 * ログアクセスのためのアダプター<br />
 * これはPlugable対応のリゾルバーが実装しなければならないインターフェースです。<br />
 *
 *
 */
public interface LogAdaptorResolver extends Plugable {

    /**
     * アダプターがリゾルバーで受け付ける場合、trueを返します。
     *
     * @return true : if this adaptor resolver accept, otherwise: false.
     */
    boolean accept();

    /**
     * アダプタを取得します<br />
     *
     * @return LogAdaptor instance.
     */
    LoggerAdaptor getAdaptor();
}

package com.obvetor.zhongys.agent.common.mvp;

import com.obvetor.zhongys.agent.common.base.MyActivity;

/**
 * The MVP screen base under the name some screens use; see MyActivity.
 */
public abstract class XActivity<P> extends MyActivity<P> {
}

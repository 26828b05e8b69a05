// Stand-in for AndPermission's RequestExecutor: goes on with the request, or gives it up.
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}

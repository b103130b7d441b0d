/*
 * Runnable whose run() creates a new AchievementDialog without keeping a reference to it.
 */
package com.garsanex.android.vegas.dialogs;

final class ConstructorTask implements Runnable
{
    @Override
    public void run()
    {
        new AchievementDialog();
    }
}

/*
 * Assigns WelcomeActivity's two bound views from the layout when ButterKnife.bind runs and clears
 * them on unbind; findRequiredView throws if either id is absent, naming the field in its message.
 */
package application.mxq.com.mxqapplication;

import android.view.View;

import butterknife.ButterKnife;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.welcome_pager, "field \'welcomePager\'");
        target.welcomePager = finder.castView(view, R.id.welcome_pager, "field \'welcomePager\'");
        view = finder.findRequiredView(source, R.id.layout_wel_point_parent, "field \'mLayoutParent\'");
        target.mLayoutParent = finder.castView(view, R.id.layout_wel_point_parent, "field \'mLayoutParent\'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing the fields drops the activity's references to the views.
        target.welcomePager = null;
        target.mLayoutParent = null;
    }
}

package application.mxq.com.mxqapplication;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = (View)finder.findRequiredView(source, R.id.welcome_pager, "field \'welcomePager\'");
        target.welcomePager = (ViewPager)finder.castView(view, R.id.welcome_pager, "field \'welcomePager\'");
        view = (View)finder.findRequiredView(source, R.id.layout_wel_point_parent, "field \'mLayoutParent\'");
        target.mLayoutParent = (LinearLayout)finder.castView(view, R.id.layout_wel_point_parent, "field \'mLayoutParent\'");
    }

    @Override
    public void unbind(T target)
    {
        // Nulling the fields releases the views, so the fields must not be used after unbind.
        target.welcomePager = null;
        target.mLayoutParent = null;
    }
}

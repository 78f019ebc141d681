package com.zz.hospitalapp.AAChartCoreLib.AAChartCreator;

import com.zz.hospitalapp.AAChartCoreLib.AATools.AAJSStringPurer;

/**
 * Predefined Event Handlers
 */
public class AAChartEvents {
    /**
     * load: '<String Function>', function (){}
     */
    public String load;

    /**
     * redraw: '<String Function>', function (){}
     */
    public String redraw;

    /**
     * render: '<String Function>', function (){}
     */
    public String render;


    /**
     * selection: '<String Function>', function (){}
     */
    public String selection;


    /**
     * Sets the load event handler
     *
     * @param load : '<String Function>', function (){}
     * @return this
     */
    public AAChartEvents load(String load) {
        this.load = AAJSStringPurer.pureAnonymousJSFunctionString(load);
        return this;
    }

    /**
     * Sets the redraw event handler
     *
     * @param redraw : '<String Function>', function (){}
     * @return this
     */
    public AAChartEvents redraw(String redraw) {
        this.redraw = AAJSStringPurer.pureAnonymousJSFunctionString(redraw);
        return this;
    }

    /**
     * Sets the render event handler
     *
     * @param render : '<String Function>', function (){}
     * @return this
     */
    public AAChartEvents render(String render) {
        this.render = AAJSStringPurer.pureAnonymousJSFunctionString(render);
        return this;
    }

    /**
     * Sets the selection event handler
     *
     * @param selection : '<String Function>', function (){}
     * @return this
     */
    public AAChartEvents selection(String selection) {
        this.selection = AAJSStringPurer.pureAnonymousJSFunctionString(selection);
        return this;
    }
}

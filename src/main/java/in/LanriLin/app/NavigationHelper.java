package in.LanriLin.app;

class NavigationHelper {

    /**
     * In the material style a screen listed among its own parent classes is a top screen, with
     * nowhere up to go.
     */
    boolean canNavigateUp(AndromoActivity activity, String style) {
        if ("material".equals(style)) {
            String activityClass = activity.getClass().getName();
            String activityClassPrefix = activity.getPackageName() + ".";
            for (String parentClass : activity.getParentClassNamesArray()) {
                if (activityClass.equals(activityClassPrefix + parentClass)) {
                    return false;
                }
            }
        }
        return true;
    }
}

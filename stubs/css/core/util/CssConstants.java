// Stand-in for the host configuration application's constants, which can't be had here: nothing
// of it is used by this project.
package css.core.util;

public interface CssConstants
  {
  }

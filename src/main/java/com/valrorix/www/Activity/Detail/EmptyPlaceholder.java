/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.valrorix.www.Activity.Detail;

class EmptyPlaceholder {
}

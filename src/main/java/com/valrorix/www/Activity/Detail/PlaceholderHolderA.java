/*
 * Declares an empty package-private class with no members.
 */
package com.valrorix.www.Activity.Detail;

class PlaceholderHolderA {
}

/*
 * Holds the data of one menu bar entry: tag, name, optional title color, information text, icon
 * resource id, whether it has a toggle and whether that toggle is checked, with value-based
 * equality, hashing and a readable string.
 */
package app.ui.widget;

import kotlin.jvm.internal.Intrinsics;

public
final class MenuBarItem {
	public final String tag;
	public final String name;
	public final Integer titleTextColor;
	public final String information;
	public final Integer iconResourcesId;

	public final boolean hasToggleButton;
	public final boolean isCheck;

	/**
	 * isEnable is always true and not set by the constructor, so it never makes two items unequal
	 * or hash differently.
	 */
	public final boolean isEnable = true;

	public MenuBarItem(
			final String tag,
			final String name,

			final Integer titleTextColor,
			final String information,
			final Integer iconResourcesId,

			final boolean hasToggleButton,
			final boolean isCheck
	) {
		this.tag = tag;
		this.name = name;
		this.titleTextColor = titleTextColor;
		this.information = information;
		this.iconResourcesId = iconResourcesId;
		this.hasToggleButton = hasToggleButton;
		this.isCheck = isCheck;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof final MenuBarItem other)) return false;

		// Intrinsics.areEqual counts two nulls as equal, so equals accepts null fields.
		if (!Intrinsics.areEqual(tag, other.tag)) return false;
		if (!Intrinsics.areEqual(name, other.name)) return false;
		if (!Intrinsics.areEqual(titleTextColor, other.titleTextColor)) return false;
		if (!Intrinsics.areEqual(information, other.information)) return false;
		if (!Intrinsics.areEqual(iconResourcesId, other.iconResourcesId)) return false;
		if (hasToggleButton != other.hasToggleButton) return false;
		if (isCheck != other.isCheck) return false;
		return isEnable == other.isEnable;
	}

	@Override
	public final int hashCode() {
		// tag and name are dereferenced directly, so hashCode needs both non-null, while the boxed
		// fields hash to 0 when null; fields are combined with the 31 multiplier in the same order
		// equals compares them.
		int result = tag.hashCode();
		result = 31 * result + name.hashCode();
		result = 31 * result + (titleTextColor == null ? 0 : titleTextColor.hashCode());
		result = 31 * result + (information == null ? 0 : information.hashCode());
		result = 31 * result + (iconResourcesId == null ? 0 : iconResourcesId.hashCode());
		result = 31 * result + (hasToggleButton ? 1 : 0);
		result = 31 * result + (isCheck ? 1 : 0);
		result = 31 * result + (isEnable ? 1 : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "DataMenuBarItem(tag=" + tag + ", name=" + name +
				", titleTextColor=" + titleTextColor + ", information=" + information
				+ ", iconResourcesId=" + iconResourcesId + ", hasToggleButton=" +
				hasToggleButton + ", isCheck=" + isCheck + ", isEnable=" + isEnable + ")";
	}
}

// Stand-in for Minecraft 1.21.1's HandledScreen (net.minecraft.client.gui.screen.ingame.HandledScreen): the screen of a screen handler: a centred background of backgroundWidth × backgroundHeight drawn by the subclass, and the title and inventory label over it. Slots are not drawn.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** handler */
    protected final T field_2797;
    /** backgroundWidth, backgroundHeight */
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    /** x, y: the top left corner of the background, set by init. */
    protected int field_2776;
    protected int field_2800;
    /** titleX, titleY */
    protected int field_25267;
    protected int field_25268;
    /** playerInventoryTitle, playerInventoryTitleX, playerInventoryTitleY */
    protected final class_2561 field_29347;
    protected int field_25269;
    protected int field_25270;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = this.field_2779 - 94;
    }

    /** init: centres the background. */
    @Override
    protected void method_25426() {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    /** render: the background (through renderBackground), then the labels over it. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_46416(this.field_2776, this.field_2800, 0.0f);
        this.method_2388(context, mouseX, mouseY);
        context.method_51448().method_22909();
    }

    /** renderBackground: the screen's own background, drawn by drawBackground. */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        this.method_2389(context, delta, mouseX, mouseY);
    }

    /** drawBackground(context, delta, mouseX, mouseY) */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** drawForeground: the title and the inventory label, relative to the background's corner. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }

    /** drawMouseoverTooltip: no slot is ever hovered here, so nothing. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
    }

    public T getScreenHandler() {
        return field_2797;
    }
}

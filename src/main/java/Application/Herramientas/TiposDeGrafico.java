package Application.Herramientas;

enum TiposDeGrafico {
        AreaChart,
        BarChart,
        BarChart3D,
        LineChart,
        LineChart3D,
        MultiplePieChart,
        MultiplePieChart3D
    }
